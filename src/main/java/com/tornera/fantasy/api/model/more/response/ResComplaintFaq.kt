package com.tornera.fantasy.api.model.more.response

import java.io.Serializable

import rc.b_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments.
 * isExpandable is the only property without a key annotation.
 */
data class ResComplaintFaq(
    @b_2("_id")
    var id: String? = null,
    @b_2("eTitle")
    var title: String? = null,
    @b_2("sQuestion")
    var question: String? = null,
    @b_2("sAnswer")
    var answer: String? = null,
    @b_2("bActivate")
    var activate: Boolean? = null,
    @b_2("sLanguage")
    var language: String? = null,
    @b_2("dCreatedAt")
    val dCreatedAt: String? = null,
    @b_2("dUpdatedAt")
    val dUpdatedAt: String? = null,
    var isExpandable: Boolean? = null
) : Serializable
