/*
 * Frame trap block with no behaviour of its own beyond WaterloggedTrapBlock's water handling.
 */
package com.fenrizo.createfisheryindustry.block.FrameTrap;

import com.fenrizo.createfisheryindustry.block.common.WaterloggedTrapBlock;

public class FrameTrapBlock extends WaterloggedTrapBlock {

    public FrameTrapBlock(Properties properties) {
        super(properties);
    }
}
