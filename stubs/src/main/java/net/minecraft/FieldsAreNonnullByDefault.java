// Stand-in for Minecraft's FieldsAreNonnullByDefault annotation.
package net.minecraft;

public @interface FieldsAreNonnullByDefault {
}
