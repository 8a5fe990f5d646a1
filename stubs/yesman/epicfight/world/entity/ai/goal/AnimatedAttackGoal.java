// Stand-in for Epic Fight's AnimatedAttackGoal.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class AnimatedAttackGoal<T extends HumanoidMobPatch<?>> extends Goal {
    private final T mobpatch;
    public final CombatBehaviors<T> combatBehaviors;

    public AnimatedAttackGoal(T mobpatch, CombatBehaviors<T> combatBehaviors) { this.mobpatch = mobpatch; this.combatBehaviors = combatBehaviors; }
    /**
     * Only a non-null target is checked here; Epic Fight's goal also requires the target to be
     * valid and alive.
     */
    @Override public boolean m_8036_() { return mobpatch.getOriginal().m_5448_() != null; }
    @Override public void m_8037_() { combatBehaviors.playNextMove(); }
}
