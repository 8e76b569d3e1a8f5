/*
 * Holds one category's name, image id, category id and recipe count, each defaulting to empty or
 * zero.
 */
package welnera.tj.taomlar.models

data class ItemCats(
    val name: String = "",
    val imgId: Int = 0,
    val catId: Int = 0,
    val amountRecipes : Int = 0
)
