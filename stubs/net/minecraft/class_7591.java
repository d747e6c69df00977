// Stand-in for the game's MessageIndicator: nothing of it is used.
package net.minecraft;

public class class_7591 {}
