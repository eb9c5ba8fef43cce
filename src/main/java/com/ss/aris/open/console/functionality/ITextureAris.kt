/*
 * Names three colour roles; InternalConfigs builds each stored colour's key from these names.
 */
package com.ss.aris.open.console.functionality

interface ITextureAris {

    enum class ColorType {
        BASE,
        THEME,
        PIPE
    }
}
