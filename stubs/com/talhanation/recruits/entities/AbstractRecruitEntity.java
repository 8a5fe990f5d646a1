// Stand-in for Recruits' AbstractRecruitEntity.
package com.talhanation.recruits.entities;

import net.minecraft.world.entity.*;

public class AbstractRecruitEntity extends Mob {
    public final EntityType<AbstractRecruitEntity> type;

    /**
     * Takes no level, unlike Minecraft entities, whose constructors also take a Level.
     */
    public AbstractRecruitEntity(EntityType<AbstractRecruitEntity> type) { this.type = type; }
}
