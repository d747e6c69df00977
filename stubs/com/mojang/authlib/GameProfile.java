// Stand-in for the account library's GameProfile: only the player's name.
package com.mojang.authlib;

public record GameProfile(String name) {}
