package com.fenrizo.createfisheryindustry.registry;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.REGISTRATE;

public class CreateFisheryItems {

    /**
     * Calling this loads the class, which queues every item above with REGISTRATE.
     */
    public static void register() {
    }
}
