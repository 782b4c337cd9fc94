package com.fenrizo.createfisheryindustry.registry;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.REGISTRATE;

public class CreateFisheryBlocks {

    /**
     * Calling this loads the class, which queues every block above with REGISTRATE.
     */
    public static void register() {
    }
}
