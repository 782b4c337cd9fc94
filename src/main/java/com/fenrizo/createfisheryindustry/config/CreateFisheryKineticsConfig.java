/*
 * Defines the "kinetics" config section, which holds a nested stress-value config built for the
 * createfisheryindustry namespace.
 */
package com.fenrizo.createfisheryindustry.config;

import net.createmod.catnip.config.ConfigBase;

public class CreateFisheryKineticsConfig extends ConfigBase {

    public final CreateFisheryStressConfig stressValues = nested(0, () -> new CreateFisheryStressConfig("createfisheryindustry"),
            "Fine tune the kinetic stats of individual components");

    @Override
    public String getName() {
        return "kinetics";
    }
}
