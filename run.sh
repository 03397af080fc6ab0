#!/usr/bin/env bash
# bash run.sh test: installs what a fresh machine lacks, starts PostgreSQL 15 and Parse Server on
# loopback, runs the tests, and stops what it started.
# bash run.sh start: the same servers with sample Channel rows, and the app launched in Robolectric
# (AppLauncher), which serves stubs/feeds as the feed host on 127.0.0.1:443.
set -euo pipefail
cd "$(dirname "$0")"
S=$PWD/.servers PG=/tmp/channellist-pg BIN=/usr/lib/postgresql/15/bin
PARSE=http://127.0.0.1:1337/parse
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || [ ! -x $BIN/initdb ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res postgresql
fi
[ -d "$S/node_modules/parse-server" ] || npm install --prefix "$S" --no-audit --no-fund parse-server@9.10.0
if ss -ltn | grep -qE ':(1337|55432|443) '; then echo "port 1337, 55432 or 443 is busy" >&2; exit 1; fi

pids=()
stop() {
  kill "${pids[@]}" 2>/dev/null || true
  su postgres -s /bin/sh -c "$BIN/pg_ctl -D $PG/data -m fast stop" >/dev/null 2>&1 || true
}
trap stop EXIT
rm -rf $PG && mkdir -p $PG && chown postgres $PG
su postgres -s /bin/sh -c "$BIN/initdb -D $PG/data -U postgres -A trust -E UTF8 --locale=C.UTF-8 --no-sync >/dev/null &&
  $BIN/pg_ctl -D $PG/data -l $PG/log -o '-p 55432 -k $PG -c listen_addresses=127.0.0.1 -c fsync=off' -w start >/dev/null &&
  $BIN/createdb -h 127.0.0.1 -p 55432 -U postgres parse"
# App id and client key as in src/main/res/values/strings.xml; the tests use the same master key.
(cd "$S" && exec node node_modules/parse-server/bin/parse-server --appId channellist --clientKey channellist-client \
  --masterKey channellist-master --databaseURI postgres://postgres@127.0.0.1:55432/parse \
  --serverURL $PARSE --host 127.0.0.1 --port 1337 >parse.log 2>&1) &
pids+=($!)
for i in $(seq 60); do curl -sf $PARSE/health >/dev/null && break; sleep 1; done

if [ "${1:-}" = start ]; then
  # Sample rows for the category codes of MenuActionRunnable: English, Sport, Music, Movie.
  for row in "English One|9clRTF0LTP" "Sport One|lb3q0TRg4U" "Music One|08ZNW8nhau" "Movie One|N65dXqRvaJ"; do
    curl -sf -X POST -H "X-Parse-Application-Id: channellist" -H "X-Parse-Master-Key: channellist-master" \
      -H "Content-Type: application/json" -d "{\"title\":\"${row%|*}\",\"link\":\"https://files.example/tv/${row#*|}.m3u8\",\"category\":\"${row#*|}\"}" \
      $PARSE/classes/Channel >/dev/null
  done
  mvn -B -ntp test -Dtest=AppLauncher
else
  mvn -B -ntp test
fi
