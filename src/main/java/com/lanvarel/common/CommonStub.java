/*
 * Declares an empty final class with no members or behavior.
 */
package com.lanvarel.common;

public final class CommonStub {
	
}
