// Stand-in for Epic Fight's Armatures.
package yesman.epicfight.gameasset;

import java.util.*;

import net.minecraft.world.entity.EntityType;

import yesman.epicfight.api.model.Armature;

public class Armatures {
    public static final Armature BIPED = new Armature("biped");
    public static final Map<EntityType<?>, Armature> BY_TYPE = new HashMap<>();

    public static void registerEntityTypeArmature(EntityType<?> type, Armature armature) { BY_TYPE.put(type, armature); }
}
