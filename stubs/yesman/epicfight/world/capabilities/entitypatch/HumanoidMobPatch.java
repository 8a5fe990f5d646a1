// Stand-in for Epic Fight's HumanoidMobPatch.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.*;

import net.minecraft.world.entity.Mob;

import yesman.epicfight.api.animation.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.CapabilityItem.*;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

public abstract class HumanoidMobPatch<T extends Mob> {
    protected T original;
    protected Map<WeaponCategories, Map<Styles, CombatBehaviors.Builder<HumanoidMobPatch<?>>>> weaponAttackMotions;
    public LivingMotions currentCompositeMotion;

    /**
     * Ignores the faction, which Epic Fight's mob patch keeps.
     */
    public HumanoidMobPatch(Factions faction) { setWeaponMotions(); }

    protected void setWeaponMotions() { weaponAttackMotions = new HashMap<>(); }
    public T getOriginal() { return original; }
    /**
     * Empty here; Epic Fight's version adds an attack goal and a target-chasing goal when a motion
     * builder exists.
     */
    public void setAIAsInfantry(boolean holdingRangedWeapon) {}
    public void updateMotion(boolean considerInaction) {}
    public void initAnimator(Animator animator) {}

    public void onJoinWorld(T entity, Animator animator) {
        original = entity;
        initAnimator(animator);
        initAI();
    }

    protected void initAI() {
        WeaponCategories category = CapabilityItem.getWeaponCategory(original.m_21205_());
        setAIAsInfantry(category == WeaponCategories.BOW || category == WeaponCategories.CROSSBOW);
    }

    public CombatBehaviors.Builder<HumanoidMobPatch<?>> getHoldingItemWeaponMotionBuilder() {
        return weaponAttackMotions.getOrDefault(CapabilityItem.getWeaponCategory(original.m_21205_()), Map.of()).get(Styles.COMMON);
    }

    /**
     * Always IDLE here; Epic Fight picks the motion from the mob's movement and state.
     */
    protected void commonAggressiveRangedMobUpdateMotion(boolean considerInaction) {
        currentCompositeMotion = LivingMotions.IDLE;
    }
}
