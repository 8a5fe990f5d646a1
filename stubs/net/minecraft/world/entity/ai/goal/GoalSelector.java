// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    /**
     * Drops the matching goal without stopping it; Minecraft stops it first if it is running.
     */
    public void m_25363_(Goal goal) { goals.removeIf(wrapped -> wrapped.m_26015_() == goal); }
    public Set<WrappedGoal> m_148105_() { return goals; }
}
