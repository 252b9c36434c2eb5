/*
 * Immutable topic record for kotlinx.serialization.
 */
package com.jc.raghuvanshi.model

import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails when any field is absent or null.
 */
@Serializable
data class Topic
(
    val coachingCentre: String,
    val coachingCentreId: String,
    val courseName: String,
    val createdAt: Long,
    val createdBy: String,
    val description: String,
    val id: String,
    val parentId: String,
    val parentName: String,
    val status: String,
    val updatedAt: Long,
    val updatedBy: String
)
