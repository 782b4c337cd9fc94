// Stand-in for Blaze3D's fog shape.
package com.mojang.blaze3d.shaders;

public enum FogShape {}
