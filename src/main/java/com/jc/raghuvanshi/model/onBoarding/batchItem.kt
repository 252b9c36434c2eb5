/*
 * Describes one batch: its name, size, dates, timings, status and audit fields, plus its course,
 * additional course and coaching centre, each held as both an id and a nested object.
 */
package com.jc.raghuvanshi.model.onBoarding

/**
 * Every field is nullable with a null default, so an instance can be built with none set;
 * createdAt and updatedAt are Long, while dates and timings stay strings.
 */
data class batchItem(
    val additionalCourse: AdditionalCourse? = null,
    val additionalCourseId: String? = null,
    val batchEndDate: String? = null,
    val batchName: String? = null,
    val batchSize: String? = null,
    val batchStartDate: String? = null,
    val coachingCenterBranchId: String? = null,
    val coachingCenterId: String? = null,
    val coachingCentre: CoachingCentre? = null,
    val course: Course? = null,
    val courseId: String? = null,
    val createdAt: Long? = null,
    val createdBy: String? = null,
    val description: String? = null,
    val endTiming: String? = null,
    val id: String? = null,
    val startTiming: String? = null,
    val status: String? = null,
    val updatedAt: Long? = null,
    val updatedBy: String? = null
)
