/*
 * Gives a list of Topic items its own type, keeping ArrayList behaviour.
 */
package com.jc.raghuvanshi.model

class TopicResponse : ArrayList<Topic>()
