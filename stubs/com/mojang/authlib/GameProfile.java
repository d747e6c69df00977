// Stand-in for the account library's GameProfile.
package com.mojang.authlib;

public record GameProfile(String name) {}
