package tl



interface SplashRepository {

}
