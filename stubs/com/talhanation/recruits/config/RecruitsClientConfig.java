// Stand-in for Recruits' client config.
package com.talhanation.recruits.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class RecruitsClientConfig {
    public static final ForgeConfigSpec.BooleanValue RecruitsLookLikeVillagers = new ForgeConfigSpec.BooleanValue(true);
}
