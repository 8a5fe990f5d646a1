// Stand-in for Epic Fight's TargetChasingGoal.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class TargetChasingGoal extends Goal {
    private final Mob mob;

    /**
     * Ignores speed and memory, and nothing moves the mob here, unlike Epic Fight's chasing goal.
     */
    public TargetChasingGoal(HumanoidMobPatch<?> mobpatch, Mob mob, double speed, boolean longMemory) { this.mob = mob; }
    @Override public boolean m_8036_() { return mob.m_5448_() != null; }
}
