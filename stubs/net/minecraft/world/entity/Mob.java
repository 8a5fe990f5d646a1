// Stand-in for Minecraft's LivingEntity, Mob and PathfinderMob.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ItemStack;

public class Mob extends Entity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public Mob target;
    public ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public InteractionHand usedHand;

    public Mob m_5448_() { return target; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    /**
     * Counts any set usedHand as in use; Minecraft reads a flag that starting item use sets.
     */
    public boolean m_6117_() { return usedHand != null; }
    public InteractionHand m_7655_() { return usedHand; }
}
