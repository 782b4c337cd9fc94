package com.fenrizo.createfisheryindustry.block.common;

/**
 * 流体环境类型
 * 表示方块周围的流体情况。
 */
public enum FluidEnvironment {

    /**
     * 完全水下环境
     */
    UNDERWATER,

    /**
     * 水面环境
     */
    WATER_SURFACE,

    /**
     * 岩浆环境
     */
    LAVA,

    /**
     * 干燥环境
     */
    DRY;

}
