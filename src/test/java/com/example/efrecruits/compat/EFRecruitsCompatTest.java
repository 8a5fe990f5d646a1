package com.example.efrecruits.compat;

import static com.talhanation.recruits.config.RecruitsClientConfig.RecruitsLookLikeVillagers;
import static org.junit.jupiter.api.Assertions.*;
import static standin.StandInGame.goals;
import static yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories.*;

import com.example.efrecruits.EFRecruitsCompat;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.ai.*;
import com.talhanation.recruits.init.ModEntityTypes;

import java.io.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ToolActions;

import org.junit.jupiter.api.Test;

import standin.StandInGame;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;

class EFRecruitsCompatTest {
    /**
     * Shared by every test in the class; load resets it before each start, so the returned text
     * covers only that one load.
     */
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    /**
     * One animator per test instance, fed by every join in that test, so the animation check sees
     * exactly what its single join added.
     */
    final Animator animator = new Animator();
    StandInGame game;

    static {
        // Redirected once, when the class loads, so anything written to standard error during a
        // load lands in LOG instead of the console.
        System.setErr(new PrintStream(LOG));
    }

    /**
     * Replaces the previous game in the field before starting it, so patches and renderers reflect
     * only this load.
     */
    String load(Dist side) throws Exception {
        LOG.reset();
        game = new StandInGame(EFRecruitsCompat.class, side);
        game.start();
        return LOG.toString();
    }

    /** FIST: an empty hand. The target stands 3 blocks away. */
    RecruitEntityPatch join(WeaponCategories weapon, Goal... nativeGoals) throws Exception {
        // Loads the client side again for every recruit, so each join gets fresh patch factories.
        load(Dist.CLIENT);
        AbstractRecruitEntity recruit = new AbstractRecruitEntity(ModEntityTypes.RECRUIT.get());
        // A fist needs no item, because the stub category lookup gives FIST for the empty default
        // hand.
        if (weapon != FIST) {
            recruit.mainHand = new ItemStack(new Item());
            // Each call keys the static category map by a brand-new Item, so entries pile up
            // across joins but never clash.
            CapabilityItem.CATEGORIES.put(recruit.mainHand.m_41720_(), weapon);
        }
        recruit.target = new Mob();
        // Distance 3 from a recruit at the origin, so the attack goal may start; the attack test
        // moves the target to 8 to make it refuse.
        recruit.target.x = 3;
        for (Goal goal : nativeGoals) {
            // Every native goal goes in at priority 3; the expected goal lists show which ones
            // survive the join and at what priority.
            recruit.f_21345_.m_25352_(3, goal);
        }
        // Looks up the factory by the recruit's type, applies it to the recruit and unwraps the
        // supplier; the cast assumes the compat patch class.
        RecruitEntityPatch patch = (RecruitEntityPatch) game.patches.get(recruit.type).apply(recruit).get();
        // Joining stores the recruit and then runs initAnimator and initAI, which is where the
        // compat goals replace or join the native ones.
        patch.onJoinWorld(recruit, animator);
        return patch;
    }

    static AnimatedAttackGoal<?> attack(RecruitEntityPatch patch) {
        // Relies on the attack goal being first in insertion order, which holds for the joins here
        // that pass no native goals.
        return (AnimatedAttackGoal<?>) patch.getOriginal().f_21345_.m_148105_().iterator().next().m_26015_();
    }

    @Test
    void loadRegistersEachTypeAndTheServerSkipsTheClientSubscriber() throws Exception {
        // Cleared first because the armature map is static and would otherwise keep entries from
        // earlier tests.
        Armatures.BY_TYPE.clear();
        assertTrue(load(Dist.CLIENT).contains("compat charge."));
        game.patches.forEach((type, factory) -> {
            // Two calls to one factory must yield two distinct patches, and each factory is
            // applied to null, so building a patch must not touch the entity.
            assertNotSame(factory.apply(null).get(), (RecruitEntityPatch) factory.apply(null).get());
            assertSame(Armatures.BIPED, Armatures.BY_TYPE.get(type));
            RecruitEntityPatchRenderer renderer = (RecruitEntityPatchRenderer) game.renderers.get(type).apply(type);
            assertSame(Meshes.BIPED, renderer.mesh);
            assertSame(type, renderer.type);
        });
        // The server load starts a new game: all 12 patch factories still register, but renderers
        // stay empty because the client-only subscriber is filtered out by side.
        load(Dist.DEDICATED_SERVER);
        assertEquals(12, game.patches.size());
        assertEquals(0, game.renderers.size());
    }

    @Test
    void villagerLookIsTurnedOffOnlyWhenOn() throws Exception {
        // Starts with the look on and no recorded save, so the stub's saved field shows whether
        // save ran.
        RecruitsLookLikeVillagers.set(true);
        RecruitsLookLikeVillagers.saved = null;
        assertTrue(load(Dist.CLIENT).contains("desactivation"));
        assertEquals(false, RecruitsLookLikeVillagers.saved);
        // The second load finds the look already off, so it should neither print the message nor
        // save.
        RecruitsLookLikeVillagers.saved = null;
        assertFalse(load(Dist.CLIENT).contains("desactivation"));
        assertNull(RecruitsLookLikeVillagers.saved);
    }

    @Test
    void goalsFollowTheNativeRangedGoalAndTheWeapon() throws Exception {
        // The native melee goal uses speed 1.2 and range 2.0; in the bow case it is expected to be
        // swapped for one at priority 2 with speed 1.05 and range 5.0.
        Goal melee = new RecruitMeleeAttackGoal(null, 1.2, 2.0), bow = new RecruitRangedBowAttackGoal();
        assertEquals("[0 AnimatedAttackGoal, 2 RecruitMeleeAttackGoal (speed 1.05, range 5.0), 3 RecruitRangedBowAttackGoal]",
                goals(join(BOW, bow, melee)));
        // With no native melee goal, the bow gets no melee goal.
        assertEquals("[0 AnimatedAttackGoal, 3 RecruitRangedBowAttackGoal]", goals(join(BOW, bow)));
        // For a fist, the native melee goal gives way to the attack and chasing goals.
        assertEquals("[0 AnimatedAttackGoal, 1 TargetChasingGoal]", goals(join(FIST, melee)));
        // A sword gets only the chasing goal, with no animated attack goal.
        assertEquals("[1 TargetChasingGoal]", goals(join(SWORD)));
    }

    @Test
    void attackGoalNeedsATargetWithinFiveBlocksAndLoopsTheFistCombo() throws Exception {
        RecruitEntityPatch patch = join(FIST);
        AnimatedAttackGoal<?> attack = attack(patch);
        assertEquals("[MOVE, LOOK]", attack.flags.toString());
        assertTrue(attack.m_8036_());
        // At distance 8 the goal must refuse to start, and it must refuse a null target as well.
        patch.getOriginal().target.x = 8;
        assertFalse(attack.m_8036_());
        patch.getOriginal().target = null;
        assertFalse(attack.m_8036_());
        // Bow and crossbow are expected to get the same fist combo as an empty hand.
        for (WeaponCategories weapon : new WeaponCategories[] {FIST, BOW, CROSSBOW}) {
            attack = attack(join(weapon));
            String moves = "";
            // Four ticks over a three-move combo show the wrap back to FIST_AUTO1, which the stub
            // gives only for a looping behaviour.
            for (int tick = 0; tick < 4; tick++) {
                attack.m_8037_();
                moves += attack.combatBehaviors.currentMove + " ";
            }
            assertEquals("FIST_AUTO1 FIST_AUTO2 FIST_AUTO3 FIST_AUTO1 ", moves);
        }
    }

    @Test
    void bipedAnimationsAndShieldBlock() throws Exception {
        RecruitEntityPatch patch = join(FIST);
        assertEquals("{IDLE=BIPED_IDLE, WALK=BIPED_WALK, RUN=BIPED_RUN, CHASE=BIPED_RUN, FALL=BIPED_FALL, MOUNT=BIPED_MOUNT, "
                + "DEATH=BIPED_DEATH, JUMP=BIPED_JUMP, SLEEP=BIPED_SLEEPING, DRINK=BIPED_DRINK, EAT=BIPED_EAT, "
                + "BLOCK_SHIELD=BIPED_BLOCK}", animator.livingAnimations.toString());
        // Sets up raising a shield: the off hand is in use and holds an item that can
        // shield-block.
        patch.getOriginal().usedHand = InteractionHand.OFF_HAND;
        patch.getOriginal().offHand = new ItemStack(new Item(ToolActions.SHIELD_BLOCK));
        patch.updateMotion(false);
        assertEquals(LivingMotions.BLOCK_SHIELD, patch.currentCompositeMotion);
        // The same hand is still in use, but the item cannot block, so the motion falls back to
        // IDLE.
        patch.getOriginal().offHand = new ItemStack(new Item());
        patch.updateMotion(false);
        assertEquals(LivingMotions.IDLE, patch.currentCompositeMotion);
    }
}
