// Stand-in for the game's CommandRegistryAccess: nothing of it is used.
package net.minecraft;

public class class_7157 {}
