package tl



interface EventRepository {

}
