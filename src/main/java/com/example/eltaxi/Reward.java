/*
 * Plain mutable record of a reward's details and eligibility flags; its public fields are filled
 * by direct assignment.
 */
package com.example.eltaxi;

/** A referral reward as ReferralActivity reads it and RewardsAdapter shows it. */
public class Reward {
    public int id;
    public String title, description, type, value;
    public int requiredPoints, requiredSignups, requiredTravels;
    public boolean canClaim, isClaimed;
}
