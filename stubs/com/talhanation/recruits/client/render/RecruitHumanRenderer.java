// Stand-in for Recruits' RecruitHumanRenderer.
package com.talhanation.recruits.client.render;

public class RecruitHumanRenderer {}
