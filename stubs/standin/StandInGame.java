// Stand-in for the game: Forge loading and starting the mod, and an example run.
package standin;

import com.example.efrecruits.EFRecruitsCompat;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.ai.*;
import com.talhanation.recruits.init.ModEntityTypes;

import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;

public class StandInGame {
    private final List<Class<?>> subscribers = new ArrayList<>();
    public final Map<EntityType<?>, Function<Entity, Supplier<HumanoidMobPatch<?>>>> patches = new HashMap<>();
    public final Map<EntityType<?>, Function<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>>> renderers = new HashMap<>();

    public StandInGame(Class<?> modClass, Dist side) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        ClassLoader loader = modClass.getClassLoader();
        // A plain text search for the modId entry, not a TOML parse as in Forge.
        if (!new String(loader.getResourceAsStream("META-INF/mods.toml").readAllBytes()).contains("modId=\"" + modId + "\"")) {
            throw new IllegalStateException("mods.toml does not declare " + modId);
        }
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, loader);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && List.of(subscriber.value()).contains(side)) {
                subscribers.add(type);
            }
        }
        modClass.getConstructor().newInstance();
    }

    public void post(Object event) throws ReflectiveOperationException {
        for (Class<?> type : subscribers) {
            for (Method method : type.getMethods()) {
                // Only static methods whose first parameter accepts the event are invoked, in
                // class-walk order.
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            }
        }
    }

    /**
     * Posts the three events at once, in this order, on either side; only the subscriber filter
     * depends on the side, whereas Forge spreads setup over its loading stages.
     */
    public void start() throws ReflectiveOperationException {
        post(new EntityPatchRegistryEvent(patches));
        post(new FMLCommonSetupEvent());
        post(new PatchedRenderersEvent.Add(renderers, new EntityRendererProvider.Context()));
    }

    public static String goals(HumanoidMobPatch<?> patch) {
        return patch.getOriginal().f_21345_.m_148105_().stream().sorted(Comparator.comparingInt(WrappedGoal::priority)).map(wrapped -> {
            Goal goal = wrapped.m_26015_();
            return wrapped.priority() + " "
                    + (goal.getClass().isAnonymousClass() ? goal.getClass().getSuperclass() : goal.getClass()).getSimpleName()
                    + (goal instanceof RecruitMeleeAttackGoal melee ? " (speed " + melee.speed + ", range " + melee.range + ")" : "")
                    + (goal instanceof AnimatedAttackGoal<?> attack && attack.combatBehaviors.hasActivatedMove()
                            ? " (move " + attack.combatBehaviors.currentMove + ")" : "");
        }).toList().toString();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.log.efrecruits", "info"); // even under mvn -q
        StandInGame game = new StandInGame(EFRecruitsCompat.class, Dist.CLIENT);
        game.start();
        AbstractRecruitEntity bowman = new AbstractRecruitEntity(ModEntityTypes.BOWMAN.get());
        bowman.mainHand = new ItemStack(new Item());
        CapabilityItem.CATEGORIES.put(bowman.mainHand.m_41720_(), CapabilityItem.WeaponCategories.BOW);
        bowman.f_21345_.m_25352_(1, new RecruitRangedBowAttackGoal());
        bowman.f_21345_.m_25352_(2, new RecruitMeleeAttackGoal(bowman, 1.2, 2.0));
        AbstractRecruitEntity shieldman = new AbstractRecruitEntity(ModEntityTypes.RECRUIT_SHIELDMAN.get());
        shieldman.offHand = new ItemStack(new Item(ToolActions.SHIELD_BLOCK));
        shieldman.usedHand = InteractionHand.OFF_HAND;
        shieldman.f_21345_.m_25352_(2, new RecruitMeleeAttackGoal(shieldman, 1.2, 2.0));
        Mob enemy = new Mob();
        enemy.x = 3;
        for (AbstractRecruitEntity recruit : List.of(bowman, shieldman)) {
            recruit.target = enemy;
            HumanoidMobPatch patch = game.patches.get(recruit.type).apply(recruit).get();
            patch.onJoinWorld(recruit, new Animator());
            for (WrappedGoal wrapped : recruit.f_21345_.m_148105_()) {
                if (wrapped.m_26015_().m_8036_()) {
                    wrapped.m_26015_().m_8037_();
                }
            }
            patch.updateMotion(false);
            System.out.println(recruit.type.id() + ": patch " + patch.getClass().getSimpleName() + ", armature "
                    + Armatures.BY_TYPE.get(recruit.type).name() + ", renderer "
                    + game.renderers.get(recruit.type).apply(recruit.type).getClass().getSimpleName()
                    + "\n  goals " + goals(patch) + "\n  composite motion " + patch.currentCompositeMotion);
        }
    }
}
