/*
 * Holds a scheduled test's name, date, mark and duration as nullable strings, plus an Int color
 * that is 0 by default.
 */
package com.jc.raghuvanshi.model

data class ScheduledTestItem(
    var testName: String? = null,
    var date: String? = null,
    var mark: String? = null,
    var duration: String? = null,
    var color: Int  = 0
)
