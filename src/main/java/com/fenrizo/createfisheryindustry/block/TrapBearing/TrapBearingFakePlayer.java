/*
 * Supplies a server-side FakePlayer for trap bearing interactions, created in the given level
 * under one fixed game profile.
 */
package com.fenrizo.createfisheryindustry.block.TrapBearing;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.util.FakePlayer;

/**
 * Fake player wrapper for Trap Bearing interactions using Neo's FakePlayer API.
 */
public class TrapBearingFakePlayer extends FakePlayer {

    private static final UUID PROFILE_ID = UUID.fromString("87654321-4321-8765-cba9-987654321abc");
    private static final String PROFILE_NAME = "Trap Bearing";

    /**
     * Built once and shared, so every instance acts under the same identity and name.
     */
    private static final GameProfile PROFILE = new GameProfile(PROFILE_ID, PROFILE_NAME);

    /**
     * Takes a ServerLevel because the FakePlayer superclass constructor requires one.
     */
    public TrapBearingFakePlayer(ServerLevel level) {
        super(level, PROFILE);
    }
}
