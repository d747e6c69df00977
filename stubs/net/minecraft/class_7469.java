// Stand-in for the game's MessageSignatureData: nothing of it is used.
package net.minecraft;

public class class_7469 {}
