// Stand-in for Recruits' ModEntityTypes; a Supplier stands for a RegistryObject.
package com.talhanation.recruits.init;

import com.talhanation.recruits.entities.AbstractRecruitEntity;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;

public class ModEntityTypes {
    public static final Supplier<EntityType<AbstractRecruitEntity>> RECRUIT = type("recruit"),
            RECRUIT_SHIELDMAN = type("recruit_shieldman"), BOWMAN = type("bowman"), CROSSBOWMAN = type("crossbowman"), NOMAD = type("nomad"),
            HORSEMAN = type("horseman"), MESSENGER = type("messenger"), SCOUT = type("scout"), PATROL_LEADER = type("patrol_leader"),
            CAPTAIN = type("captain"), VILLAGER_NOBLE = type("villager_noble"), SIEGE_ENGINEER = type("siege_engineer");

    /**
     * The supplier returns the type at once, while a Forge RegistryObject throws from get() before
     * registration.
     */
    private static Supplier<EntityType<AbstractRecruitEntity>> type(String name) {
        EntityType<AbstractRecruitEntity> type = new EntityType<>("recruits:" + name);
        return () -> type;
    }
}
