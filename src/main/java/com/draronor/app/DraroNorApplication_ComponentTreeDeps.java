/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.draronor.app;

public final class DraroNorApplication_ComponentTreeDeps {
}
