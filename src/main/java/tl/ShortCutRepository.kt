package tl



interface ShortCutRepository {

}
