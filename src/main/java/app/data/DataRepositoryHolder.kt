/*
 * Exposes the DataRepositoryImpl singleton through one typed instance property.
 */
package app.data

object DataRepositoryHolder {
    val instance: DataRepositoryImpl = DataRepositoryImpl
}
