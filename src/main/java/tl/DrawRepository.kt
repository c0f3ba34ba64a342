package tl



interface DrawRepository {

}
