// Stand-in for Recruits' RecruitRangedCrossbowAttackGoal.
package com.talhanation.recruits.entities.ai;

import net.minecraft.world.entity.ai.goal.Goal;

public class RecruitRangedCrossbowAttackGoal extends Goal {}
