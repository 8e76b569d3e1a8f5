/*
 * Recipe detail in which every field is required; equality, hashing and copy come from the data
 * class.
 */
package welnera.tj.taomlar.models

data class RecipeDetail(val id: Int, val title : String, val ingredients : String, val preparation: String, val time: String, val img : String)
