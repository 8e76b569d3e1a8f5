/*
 * Recipe summary that keeps its time as text, unlike the integer time in ItemNewRecipe.
 */
package welnera.tj.taomlar.models

data class ItemRecipe(
    val name: String = "",
    val imgName: String = "",
    val id: Int = 0,
    val time : String = ""
)
