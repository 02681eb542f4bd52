/*
 * Enumerates the limit kinds battery, background and auto, used by UserLimitInfo.
 */
package com.melranex.hy.model

enum class LimitEnum {
    BATTERY, BACKGROUND,AUTO
}
