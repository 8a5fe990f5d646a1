// Stand-in for Recruits' RecruitRangedBowAttackGoal.
package com.talhanation.recruits.entities.ai;

import net.minecraft.world.entity.ai.goal.Goal;

public class RecruitRangedBowAttackGoal extends Goal {}
