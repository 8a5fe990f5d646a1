package com.example.efrecruits.compat;

import com.example.efrecruits.EFRecruitsCompat;
import com.google.common.collect.ImmutableMap;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.ai.RecruitMeleeAttackGoal;
import com.talhanation.recruits.entities.ai.RecruitRangedBowAttackGoal;
import com.talhanation.recruits.entities.ai.RecruitRangedCrossbowAttackGoal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolActions;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

/**
 * Epic Fight humanoid patch for Recruits entities, placed in the villager faction.
 * setWeaponMotions gives fist, bow and crossbow holders one looping three-hit fist combo limited
 * to 5 blocks. initAI adjusts the entity's native f_21345_ goals: recruits with a native bow or
 * crossbow goal get their RecruitMeleeAttackGoal swapped for one built with a 5.0 range, and the
 * others lose it. setAIAsInfantry adds the Epic Fight attack goal and, for non-ranged holders, a
 * chasing goal. updateMotion and initAnimator choose and bind the biped animations, including
 * shield blocking.
 */
public class RecruitEntityPatch extends HumanoidMobPatch<AbstractRecruitEntity> {

    public RecruitEntityPatch() {
        // Factions.VILLAGER is handed to the superclass as this patch's faction.
        super(Factions.VILLAGER);
    }

    // --- DEFINITION DES COMBOS ---
    private static final CombatBehaviors.Builder<HumanoidMobPatch<?>> RECRUIT_FIST_COMBO = CombatBehaviors
            .<HumanoidMobPatch<?>>builder()
            .newBehaviorSeries(
                    CombatBehaviors.BehaviorSeries.<HumanoidMobPatch<?>>builder()
                            .weight(100.0F)
                            .canBeInterrupted(true)
                            .looping(true)
                            .nextBehavior(CombatBehaviors.Behavior.<HumanoidMobPatch<?>>builder()
                                    .animationBehavior(Animations.FIST_AUTO1).withinEyeHeight()
                                    .withinDistance(0.0, 5.0))
                            .nextBehavior(CombatBehaviors.Behavior.<HumanoidMobPatch<?>>builder()
                                    .animationBehavior(Animations.FIST_AUTO2).withinEyeHeight()
                                    .withinDistance(0.0, 5.0))
                            .nextBehavior(CombatBehaviors.Behavior.<HumanoidMobPatch<?>>builder()
                                    .animationBehavior(Animations.FIST_AUTO3).withinEyeHeight()
                                    .withinDistance(0.0, 5.0)));

    @Override
    protected void setWeaponMotions() {
        // The superclass defaults are filled first; put then replaces only the FIST, BOW and
        // CROSSBOW entries and leaves the other categories as they were.
        super.setWeaponMotions();
        weaponAttackMotions.put(CapabilityItem.WeaponCategories.FIST,
                ImmutableMap.of(CapabilityItem.Styles.COMMON, RECRUIT_FIST_COMBO));
        // Bow and crossbow users get the fist combo too, and only under the COMMON style, since
        // each of these maps has one key.
        weaponAttackMotions.put(CapabilityItem.WeaponCategories.BOW,
                ImmutableMap.of(CapabilityItem.Styles.COMMON, RECRUIT_FIST_COMBO));
        weaponAttackMotions.put(CapabilityItem.WeaponCategories.CROSSBOW,
                ImmutableMap.of(CapabilityItem.Styles.COMMON, RECRUIT_FIST_COMBO));
    }

    @Override
    protected void initAI() {
        // The scans below run after the superclass setup, so they see the goals that exist at that
        // point.
        super.initAI();

        // Detecte si l'IA native contient une attaque a distance
        boolean hasNativeRangedGoal = original.f_21345_.m_148105_().stream()
                .map(WrappedGoal::m_26015_)
                .anyMatch(g -> g instanceof RecruitRangedBowAttackGoal ||
                               g instanceof RecruitRangedCrossbowAttackGoal);

        if (hasNativeRangedGoal) {
            // On supprime l'attaque de melee native des Recruits et on la remplace par
            // une nouvelle RecruitMeleeAttackGoal avec une distance d'engagement de 5
            // blocs
            Goal nativeMeleeGoal = original.f_21345_.m_148105_().stream()
                    .map(WrappedGoal::m_26015_)
                    .filter(g -> g instanceof RecruitMeleeAttackGoal)
                    .findFirst()
                    .orElse(null);

            // The replacement is added only when an original melee goal was found, so a ranged
            // recruit without one gets no melee goal here.
            if (nativeMeleeGoal != null) {
                original.f_21345_.m_25363_(nativeMeleeGoal);
                // La portee (5.0) doit correspondre a la distance de debloquage de l'animation
                original.f_21345_.m_25352_(2, new RecruitMeleeAttackGoal(
                        original,
                        1.05, // vitesse d'approche
                        5.0 // distance d'engagement / rayon d'attaque
                ));
            }
        }

        // This is the complement of the branch above: non-ranged recruits lose their native melee
        // goal and get no replacement in this method.
        if (!hasNativeRangedGoal) {
            Goal meleeGoal = original.f_21345_.m_148105_().stream()
                    .map(WrappedGoal::m_26015_)
                    .filter(g -> g instanceof RecruitMeleeAttackGoal)
                    .findFirst()
                    .orElse(null);
            if (meleeGoal != null) {
                original.f_21345_.m_25363_(meleeGoal);
            }
        }
    }
    
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        // A null builder means the held item has no motion set, so no attack goal is added. For
        // example, a bare fist gives the combo plus a chasing goal, while a bow gives the combo
        // with no chasing.
        CombatBehaviors.Builder<HumanoidMobPatch<?>> builder = this.getHoldingItemWeaponMotionBuilder();
        EFRecruitsCompat.LOGGER.info("[DEBUG] setAIAsInfantry appele - holdingRangedWeapon={}, builder={}, item={}", 
            holdingRangedWeapon, 
            builder != null ? "present" : "NULL",
            this.original.m_21205_());
        
        if (builder != null) {
            // build(this) creates a fresh behaviours instance for this patch on each call.
            AnimatedAttackGoal<HumanoidMobPatch<?>> animatedAttackGoal = new AnimatedAttackGoal<HumanoidMobPatch<?>>(this, builder.build(this)) {
                {
                    // The instance initializer passes the MOVE and LOOK flags to m_7021_.
                    this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
                }

                @Override
                public boolean m_8036_() {
                    boolean baseResult = super.m_8036_();
                    // Short-circuiting means m_20270_ is reached only when m_5448_ is non-null.
                    // For example, a target 5.0 blocks away passes and one at 5.01 fails, matching
                    // the combo's upper bound.
                    boolean result = baseResult 
                        && original.m_5448_() != null 
                        && original.m_20270_(original.m_5448_()) <= 5.0;
                    EFRecruitsCompat.LOGGER.info("[DEBUG] AnimatedAttackGoal.canUse() = {} (base={}), target={}", 
                        result, baseResult, original.m_5448_());
                    return result;
                }

                @Override
                public void m_8037_() {
                    // Captured before super.m_8037_ so the log line can compare hasActivatedMove
                    // before and after the tick.
                    boolean hadActivatedMoveBefore = this.combatBehaviors.hasActivatedMove();
                    super.m_8037_();
                    EFRecruitsCompat.LOGGER.info("[DEBUG] AnimatedAttackGoal.tick() - hasActivatedMove avant={}, apres={}, distance={}", 
                        hadActivatedMoveBefore,
                        this.combatBehaviors.hasActivatedMove(),
                        original.m_5448_() != null ? original.m_20270_(original.m_5448_()) : "N/A");
                }
            };
            this.original.f_21345_.m_25352_(0, animatedAttackGoal);
        }
        
        // Poursuite de la cible uniquement sans arme a distance.
        if (!holdingRangedWeapon) {
            // Ranged holders skip this goal, so they are not pulled into melee chasing.
            this.original.f_21345_.m_25352_(1, new TargetChasingGoal(this, this.getOriginal(), 1.0D, true));
        }
    }



    public void updateMotion(boolean considerInaction) {
        // The superclass sets the motions first; the block below may then override only
        // currentCompositeMotion.
        super.commonAggressiveRangedMobUpdateMotion(considerInaction);
        
        if (original.m_6117_()) {
            // The stack is taken from the hand that m_7655_ returns, so a shield in either hand
            // counts while in use.
            ItemStack usedItem = original.m_21120_(original.m_7655_());
            
            // Only items that report SHIELD_BLOCK switch the composite motion; using food or a bow
            // keeps the superclass choice.
            if (usedItem.m_41720_().canPerformAction(usedItem, ToolActions.SHIELD_BLOCK)) {
                currentCompositeMotion = LivingMotions.BLOCK_SHIELD;
            }
        }
    }

    @Override
    public void initAnimator(Animator animator) {
        // Superclass bindings come first, and the calls below add the biped set. RUN and CHASE
        // share BIPED_RUN, and BLOCK_SHIELD is bound to BIPED_BLOCK for the motion that
        // updateMotion sets.
        super.initAnimator(animator);
        
        animator.addLivingAnimation(LivingMotions.IDLE, Animations.BIPED_IDLE);
        animator.addLivingAnimation(LivingMotions.WALK, Animations.BIPED_WALK);
        animator.addLivingAnimation(LivingMotions.RUN, Animations.BIPED_RUN);
        animator.addLivingAnimation(LivingMotions.CHASE, Animations.BIPED_RUN);
        animator.addLivingAnimation(LivingMotions.FALL, Animations.BIPED_FALL);
        animator.addLivingAnimation(LivingMotions.MOUNT, Animations.BIPED_MOUNT);
        animator.addLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH);
        animator.addLivingAnimation(LivingMotions.JUMP, Animations.BIPED_JUMP);
        animator.addLivingAnimation(LivingMotions.SLEEP, Animations.BIPED_SLEEPING);
        animator.addLivingAnimation(LivingMotions.DRINK, Animations.BIPED_DRINK);
        animator.addLivingAnimation(LivingMotions.EAT, Animations.BIPED_EAT);
        animator.addLivingAnimation(LivingMotions.BLOCK_SHIELD, Animations.BIPED_BLOCK);
    }
}
