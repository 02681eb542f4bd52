/*
 * Holds an enum naming simple, unique-value and class-breaks renderer kinds.
 */
package com.melranex.hy.layer

class MelranexSymbolEnum {


    enum class rendererType

    {
        simple,
        uniqueValue,
        classBreaks
    }

}
