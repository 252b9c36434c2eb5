/*
 * Declares an empty model class with no properties or methods.
 */
package com.jc.raghuvanshi.model

class AnswerChooseItem
