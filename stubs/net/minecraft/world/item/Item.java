// Stand-in for Minecraft's Item (with Forge's canPerformAction).
package net.minecraft.world.item;

import java.util.Set;

import net.minecraftforge.common.ToolAction;

public class Item {
    private final Set<ToolAction> actions;

    /**
     * Takes tool actions instead of Item.Properties; Forge items answer canPerformAction by
     * override.
     */
    public Item(ToolAction... actions) { this.actions = Set.of(actions); }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return actions.contains(action); }
}
