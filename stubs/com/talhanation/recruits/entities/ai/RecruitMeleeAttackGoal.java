// Stand-in for Recruits' RecruitMeleeAttackGoal.
package com.talhanation.recruits.entities.ai;

import com.talhanation.recruits.entities.AbstractRecruitEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class RecruitMeleeAttackGoal extends Goal {
    public final double speed, range;

    /**
     * The recruit argument is ignored here, while the Recruits goal drives that recruit.
     */
    public RecruitMeleeAttackGoal(AbstractRecruitEntity recruit, double speed, double range) { this.speed = speed; this.range = range; }
}
