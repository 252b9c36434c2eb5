/*
 * Declares an empty onboarding model class with no properties or methods.
 */
package com.jc.raghuvanshi.model.onBoarding

class CoachingCentre
