// Stand-in for Epic Fight's CapabilityItem: an item's weapon category, FIST by default.
package yesman.epicfight.world.capabilities.item;

import java.util.*;

import net.minecraft.world.item.*;

public class CapabilityItem {
    public enum WeaponCategories { FIST, SWORD, BOW, CROSSBOW }
    public enum Styles { COMMON }

    public static final Map<Item, WeaponCategories> CATEGORIES = new HashMap<>();

    public static WeaponCategories getWeaponCategory(ItemStack stack) {
        return CATEGORIES.getOrDefault(stack.m_41720_(), WeaponCategories.FIST);
    }
}
